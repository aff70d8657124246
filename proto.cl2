// The README's example: a few statements that print through out
greeting = "Hello, world"
out$println(greeting)
count = 12
out$println(count < 20)
out$println(count > 20)
	out$println(greeting$length())
half = 0.5
items = [count, half, "three"]
out$println(items$size())
out$println(greeting$matches(/H.*d/))
